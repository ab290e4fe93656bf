package app.keys;

import Ib.J_2;
import Ib.h_2;

/**
 * Read access to the Settings fields, shared by the message and its builder.
 */
public interface SettingsOrBuilder extends
    J_2 {

  h_2 getTitleBytes();

  boolean hasTitle();
    String getTitle();

  int getSize();

  String getName();
  h_2 getNameBytes();

  h_2 getDescriptionBytes();

    String getDescription();
}
