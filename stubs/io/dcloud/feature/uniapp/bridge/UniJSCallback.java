/* Stand-in for the uni-app runtime's JavaScript callback; the runtime can't be had here. */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
}
