/*
 * Contract for one encoding step that works on a shared EncoderContext.
 */
package encoder.text;

public interface ContextHandler {
   void encode(EncoderContext context);
}
