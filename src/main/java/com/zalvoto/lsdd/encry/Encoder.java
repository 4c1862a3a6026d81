package com.zalvoto.lsdd.encry;

public abstract interface Encoder
{
  /**
   * Implementations report bad input through EncoderException.
   */
  public abstract Object encode(Object source)
    throws EncoderException;
}
