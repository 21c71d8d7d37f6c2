/*
 * Immutable pairing of a user with a relation direction, built through the Lombok builder.
 */
package io.egg.hawk.data.model;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class Friend {
	private Type type;
	private User user;

	Friend(Type type, User user) {
		this.type = type;
		this.user = user;
	}

	public enum Type {
		ACTIVE, PASSIVE
	}
}
