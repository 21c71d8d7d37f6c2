// Stand-in for the chat SDK (io.rong.imkit.model): message provider annotation, not the vendor's code.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the content type an IContainerItemProvider.MessageProvider draws. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
  Class<? extends MessageContent> messageContent();
}
