/*
 * Extension-registration hook whose body adds nothing to the given registry.
 */
package app.keys;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryUtil {
  private RegistryUtil() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
