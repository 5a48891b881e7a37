// Stand-in for the APICloud engine's result of a sync method, handed to JavaScript.
package com.uzmap.pkg.uzcore.uzmodule;

public class ModuleResult {

	public final long value;

	public ModuleResult(long value) {
		this.value = value;
	}
}
