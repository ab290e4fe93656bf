/*
 * Offers an extension-registration hook whose body adds nothing to the given registry.
 */
package app.keys;

public final class Registration {
    private Registration() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
