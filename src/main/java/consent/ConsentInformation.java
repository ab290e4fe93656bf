package consent;

/**
 * The consent state of this application, as ConsentFormLoader.getConsentInformation gives it.
 */
public interface ConsentInformation {
}
