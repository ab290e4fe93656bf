package app.keys;

public interface ConfigEnvelopeOrBuilder extends
    Ib.J_2 {

  int getVersion();

  boolean hasParams();
  Params getParams();

  /**
   * In ConfigEnvelope these byte getters never return null; an unset field is empty.
   */
  Ib.h_2 getX();

  Ib.h_2 getY();
}
