/*
 * Immutable startup payload holding tokens and flags, settings, the user's profile, and three
 * relation lists for added friends, reverse friends and blocks, with each field bound to its JSON
 * key.
 */
package io.egg.hawk.data.model;

import com.squareup.moshi.Json;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.Value;

@Value
public class InitialData {
	private Extra extra;
	private Settings settings;

	@Json(name = "profile")
	private User user;

	@Json(name = "added_friends")
	private List<RelationWithUser> addedFriends;

	@Json(name = "reverse_friends")
	private List<RelationWithUser> reverseFriends;

	@Json(name = "blocks")
	private List<RelationWithUser> blockedFriends;

	/**
	 * ConstructorProperties names each parameter after its field in the same order, so tools that
	 * create instances through the constructor can match values to properties; keep this list in
	 * step with the parameters.
	 */
	@ConstructorProperties({"extra", "settings", "user", "addedFriends", "reverseFriends", "blockedFriends"})
	public InitialData(Extra extra, Settings settings, User user, List<RelationWithUser> addedFriends, List<RelationWithUser> reverseFriends, List<RelationWithUser> blockedFriends) {
		this.extra = extra;
		this.settings = settings;
		this.user = user;
		this.addedFriends = addedFriends;
		this.reverseFriends = reverseFriends;
		this.blockedFriends = blockedFriends;
	}
}
