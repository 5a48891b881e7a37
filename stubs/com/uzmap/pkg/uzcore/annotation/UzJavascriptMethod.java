// Stand-in for the APICloud engine's mark on module methods that JavaScript may call.
package com.uzmap.pkg.uzcore.annotation;

public @interface UzJavascriptMethod {
}
