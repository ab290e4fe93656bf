/*
 * register leaves the given extension registry unchanged, and the private constructor blocks
 * instantiation.
 */
package app.keys;

public final class RegistrationHelper {
  private RegistrationHelper() { }
  public static void register(com.google.protobuf.ExtensionRegistryLite registry) {

  }

}
