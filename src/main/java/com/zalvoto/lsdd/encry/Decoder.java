package com.zalvoto.lsdd.encry;

public abstract interface Decoder
{
  /**
   * Implementations report bad input through DecoderException.
   */
  public abstract Object decode(Object source)
    throws DecoderException;
}
