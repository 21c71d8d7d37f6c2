/*
 * Mutable notification entry pairing a relation with display text, a place name and a friend flag,
 * and created through the builder.
 */
package io.egg.hawk.data.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@Data
@ToString
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode
public class Notification {
	RelationWithUser relation;
	@Setter
	String content, place;
	@Setter boolean isFriend;
}
