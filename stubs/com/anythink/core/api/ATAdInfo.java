// Stand-in for the ad SDK's ATAdInfo.
package com.anythink.core.api;

/**
 * Empty here, unlike the SDK's class.
 */
public class ATAdInfo {
}
