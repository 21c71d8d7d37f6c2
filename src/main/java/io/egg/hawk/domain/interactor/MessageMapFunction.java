/*
 * Stateless singleton Func1 that turns chat messages into a map from user id to that user's latest
 * requested text message. It calls GetNotifications.buildLatestMessageMap, which sorts the given
 * list in place.
 */
package io.egg.hawk.domain.interactor;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

final class MessageMapFunction implements Func1<List<Message>, Map<Integer, TextMessage>> {

  private static final MessageMapFunction INSTANCE = new MessageMapFunction();

  private MessageMapFunction() {
  }

  public static Func1<List<Message>, Map<Integer, TextMessage>> getInstance() {
    return INSTANCE;
  }

  @Override
  public Map<Integer, TextMessage> call(List<Message> messages) {
    return GetNotifications.buildLatestMessageMap(messages);
  }
}
