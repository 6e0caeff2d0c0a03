/*
 * Native declarations behind SoundStretch; jarg1 is the native pointer, and process also receives
 * the Java object.
 */
package com.jalnoren.bbmodule.plugin.record.third;

class wrapperJNI {
  public final static native long new_SoundStretch();
  public final static native void delete_SoundStretch(long jarg1);
  public final static native void SoundStretch_process(long jarg1, SoundStretch jarg1_, String jarg2, String jarg3, float jarg4, float jarg5, float jarg6);
}
