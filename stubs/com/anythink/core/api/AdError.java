// Stand-in for the ad SDK's AdError.
package com.anythink.core.api;

/**
 * Empty here, unlike the SDK's class.
 */
public class AdError {
}
