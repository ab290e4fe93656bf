package app.keys;

import Ib.p_2;

public final class RegistryUtil {
  private RegistryUtil() {}
  /**
   * Empty: these messages declare no extensions, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      p_2 registry) {
  }
}
