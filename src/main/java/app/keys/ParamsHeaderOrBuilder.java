package app.keys;

/**
 * Version and params accessors, where params has the type NameMessage.
 */
public interface ParamsHeaderOrBuilder extends
    Ib.J_2 {

  int getVersion();

  boolean hasParams();
  NameMessage getParams();
}
