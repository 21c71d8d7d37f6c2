/*
 * Pairs a Relation with a User and converts that pair to and from a JSON shape holding just the
 * user and a created_at time. The Adapter's @FromJson and @ToJson methods let Moshi pass through
 * JsonStruct. On reading, the Relation is rebuilt from the user's id and the JSON time, with
 * newlyArrival left false. On writing, only the user and the relation's time are kept. A round
 * trip therefore resets newlyArrival and replaces the relation's userId with the user's id.
 */
package io.egg.hawk.data.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Json;
import com.squareup.moshi.ToJson;

import java.beans.ConstructorProperties;

public final class RelationWithUser {

    private final Relation relation;
    private final User user;

    /**
     * Either field may be null, and equals, hashCode and toString all allow for that.
     */
    RelationWithUser(Relation relation, User user) {
        this.relation = relation;
        this.user = user;
    }

    public static RelationWithUserBuilder builder() {
        return new RelationWithUserBuilder();
    }

    public Relation getRelation() {
        return relation;
    }

    public User getUser() {
        return user;
    }

    public RelationWithUserBuilder toBuilder() {
        return new RelationWithUserBuilder().relation(relation).user(user);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelationWithUser)) {
            return false;
        }
        RelationWithUser other = (RelationWithUser) o;
        Relation thisRelation = getRelation();
        Relation otherRelation = other.getRelation();
        // Null-aware comparison: two null relations count as equal, and a null relation never
        // equals a non-null one.
        if (thisRelation == null ? otherRelation != null : !thisRelation.equals(otherRelation)) {
            return false;
        }
        User thisUser = getUser();
        User otherUser = other.getUser();
        return thisUser == null ? otherUser == null : thisUser.equals(otherUser);
    }

    @Override
    public int hashCode() {
        int result = 1;
        Relation thisRelation = getRelation();
        // A null field adds the fixed value 43 in place of a hash code.
        result = result * 59 + (thisRelation == null ? 43 : thisRelation.hashCode());
        User thisUser = getUser();
        result = result * 59 + (thisUser == null ? 43 : thisUser.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RelationWithUser(relation=" + getRelation() + ", user=" + getUser() + ")";
    }

    public static class Adapter {
        @FromJson RelationWithUser fromJson(JsonStruct json) {
            User user = json.getUser();
            long createdAt = json.getCreatedAt();
            // The user from the JSON must be non-null, because its id becomes the relation's
            // userId. newlyArrival is never set here, so it builds as false.
            return RelationWithUser.builder()
                    .relation(Relation.builder().userId(user.getId()).createAt(createdAt).build())
                    .user(user)
                    .build();
        }

        @ToJson JsonStruct toJson(RelationWithUser relationWithUser) {
            // The relation must be non-null. Its userId and newlyArrival are not written, so only
            // the user and the time reach the JSON.
            return new JsonStruct(relationWithUser.getUser(), relationWithUser.getRelation().getCreateAt());
        }
    }

    public static class RelationWithUserBuilder {
        /**
         * Both fields stay null until they are set, and build() does not check them.
         */
        private Relation relation;
        private User user;

        RelationWithUserBuilder() {
        }

        public RelationWithUser build() {
            return new RelationWithUser(relation, user);
        }

        public RelationWithUserBuilder relation(Relation relation) {
            this.relation = relation;
            return this;
        }

        public RelationWithUserBuilder user(User user) {
            this.user = user;
            return this;
        }

        @Override
        public String toString() {
            return "RelationWithUser.RelationWithUserBuilder(relation=" + relation + ", user=" + user + ")";
        }
    }

    public static final class JsonStruct {

        private final User user;

        @Json(name = "created_at") private final long createdAt;

        /**
         * Names the constructor parameters in order, matching the fields they fill.
         */
        @ConstructorProperties({"user", "createdAt"})
        JsonStruct(User user, long createdAt) {
            this.user = user;
            this.createdAt = createdAt;
        }

        public User getUser() {
            return user;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof JsonStruct)) {
                return false;
            }
            JsonStruct other = (JsonStruct) o;
            User thisUser = getUser();
            User otherUser = other.getUser();
            if (thisUser == null ? otherUser != null : !thisUser.equals(otherUser)) {
                return false;
            }
            // Compares the user null-aware first, then the time.
            return getCreatedAt() == other.getCreatedAt();
        }

        @Override
        public int hashCode() {
            int result = 1;
            User thisUser = getUser();
            result = result * 59 + (thisUser == null ? 43 : thisUser.hashCode());
            long time = getCreatedAt();
            // Folds the long time into an int the same way Relation.hashCode does.
            result = result * 59 + (int) (time ^ (time >>> 32));
            return result;
        }

        @Override
        public String toString() {
            return "RelationWithUser.JsonStruct(user=" + getUser() + ", createdAt=" + getCreatedAt() + ")";
        }
    }
}
