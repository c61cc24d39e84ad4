/*
 * Declares an empty final class that has no members, state or behaviour.
 */
package com.welnotro.jobswipe;

public final class MainApplication_ComponentTreeDeps {
}
