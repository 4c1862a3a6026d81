package com.zalvoto.lsdd.encry;

public abstract interface BinaryEncoder
  extends Encoder
{
  /**
   * Byte-array form of Encoder.encode.
   */
  public abstract byte[] encode(byte[] source)
    throws EncoderException;
}
