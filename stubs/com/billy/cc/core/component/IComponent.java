// Stand-in for the CC component bus library (com.billy.cc.core.component), not served by any registry:
// written from this project's calls.
package com.billy.cc.core.component;

/**
 * A component reachable by name. onCall returns true when the result is sent later with
 * CC.sendCCResult, false when it was already sent.
 */
public interface IComponent {
    String getName();

    boolean onCall(CC cc);
}
