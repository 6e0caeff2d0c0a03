/*
 * Java handle for a native sound-stretch object that is created and freed through wrapperJNI. It
 * holds the native pointer and whether this handle owns that memory.
 */
package com.jalnoren.bbmodule.plugin.record.third;

public class SoundStretch {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected SoundStretch(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SoundStretch obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native object only when this handle owns it, then zeroes the pointer so later calls
   * and finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrapperJNI.delete_SoundStretch(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SoundStretch() {
    this(wrapperJNI.new_SoundStretch(), true);
    
  }
  
  public void process(String inFileName, String outFileName, float tempoDelta, float pitchDelta, float rateDelta) {
	  wrapperJNI.SoundStretch_process(swigCPtr, this, inFileName, outFileName, tempoDelta, pitchDelta, rateDelta);
  }
  
}
