/*
 * Narrows Decoder to byte arrays; implementers must supply both decode overloads.
 */
package com.zalvoto.lsdd.encry;

public interface BinaryDecoder
  extends Decoder
{
  byte[] decode(byte[] source)
    throws DecoderException;
}
