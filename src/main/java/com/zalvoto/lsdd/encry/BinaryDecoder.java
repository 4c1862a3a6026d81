package com.zalvoto.lsdd.encry;

public abstract interface BinaryDecoder
  extends Decoder
{
  /**
   * Byte-array form of Decoder.decode.
   */
  public abstract byte[] decode(byte[] source)
    throws DecoderException;
}
