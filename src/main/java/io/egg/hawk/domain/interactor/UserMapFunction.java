/*
 * Stateless singleton Func1 that maps a relation list by user id through
 * GetNotifications.buildUserMap. A later duplicate user id replaces an earlier one.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

final class UserMapFunction implements Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> {

  private static final UserMapFunction INSTANCE = new UserMapFunction();

  private UserMapFunction() {
  }

  public static Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> getInstance() {
    return INSTANCE;
  }

  @Override
  public Map<Integer, RelationWithUser> call(List<RelationWithUser> relations) {
    return GetNotifications.buildUserMap(relations);
  }
}
