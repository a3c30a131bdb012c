/* Stand-in for the device id SDK's UUIDType annotation (com.sdk.engine, not on Maven Central): marks the int kind of an id. */
package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
