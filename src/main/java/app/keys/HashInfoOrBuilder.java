package app.keys;

public interface HashInfoOrBuilder extends
    Ib.J_2 {

  int getIterations();

  int getSaltLength();

  /**
   * The raw number keeps enum values unknown to HashType; getHashType reports those as
   * UNRECOGNIZED.
   */
  int getHashTypeValue();
  HashType getHashType();
}
