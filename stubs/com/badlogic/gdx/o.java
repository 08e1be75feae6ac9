// Stand-in for libGDX's Screen (obfuscated name o): the five screen calls the screens implement.
// Written from the callers.
package com.badlogic.gdx;

public interface o {
    /** show */
    void a();

    /** render(delta) */
    void a(float delta);

    /** hide */
    void b();

    /** pause */
    void c();

    /** resume */
    void d();
}
