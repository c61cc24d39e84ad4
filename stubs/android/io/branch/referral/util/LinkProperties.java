// Stand-in for the Branch deep-link SDK's link properties: only the type the app's callbacks name.
package io.branch.referral.util;

public class LinkProperties {
}
