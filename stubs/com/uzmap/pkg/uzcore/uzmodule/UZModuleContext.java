// Stand-in for the APICloud engine's context of one JavaScript call.
package com.uzmap.pkg.uzcore.uzmodule;

public class UZModuleContext {
}
