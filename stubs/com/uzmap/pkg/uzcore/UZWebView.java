// Stand-in for the APICloud engine's web view, in which the engine creates modules.
package com.uzmap.pkg.uzcore;

public class UZWebView {
}
