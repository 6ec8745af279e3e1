/*
 * Abstract output buffer that adds nothing to DecoderOutputBuffer.
 */
package codec;

public abstract class SimpleOutputBuffer extends DecoderOutputBuffer {}
