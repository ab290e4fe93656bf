package crypto;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

/**
 * The keyset modes and key templates that {@link KeystoreAeadCipher} builds its keyset with.
 */
public final class KeyTypes {

    public enum Mode {
        DEFAULT
    }

    public enum TemplateType {
        /** AEAD with 256-bit keys, the size of the keys that {@link KeystoreKeys} makes. */
        PRIMARY(AeadKeyTemplates.AES256_GCM);

        private final KeyTemplate template;

        TemplateType(KeyTemplate template) {
            this.template = template;
        }

        public KeyTemplate template() {
            return template;
        }
    }
}
