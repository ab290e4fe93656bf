package util.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a function that callers inline.
 */
@Retention(RetentionPolicy.CLASS)
@interface InlineOnly {
}
