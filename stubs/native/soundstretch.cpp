/*
 * Stand-in for the native library "soundstretch" (the SoundStretch JNI wrapper the app ships):
 * wrapperJNI's natives, handing the stretching to Debian's SoundTouch library. It reads a
 * 16-bit PCM WAV file, changes its tempo and rate (percent) and pitch (semitones), and writes
 * the result as a WAV file of the same format.
 */
#include <jni.h>
#include <soundtouch/SoundTouch.h>

#include <cstdio>
#include <cstring>
#include <vector>

using soundtouch::SoundTouch;

namespace {

struct Wav {
    unsigned short channels = 0;
    unsigned int sampleRate = 0;
    unsigned short bits = 0;
    std::vector<short> samples;
};

unsigned int le32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (unsigned int) p[3] << 24; }
unsigned short le16(const unsigned char *p) { return p[0] | p[1] << 8; }

bool readWav(const char *path, Wav &wav) {
    FILE *f = fopen(path, "rb");
    if (!f) return false;
    unsigned char head[12];
    bool ok = fread(head, 1, 12, f) == 12 && !memcmp(head, "RIFF", 4) && !memcmp(head + 8, "WAVE", 4);
    unsigned char chunk[8];
    while (ok && fread(chunk, 1, 8, f) == 8) {
        unsigned int size = le32(chunk + 4);
        if (!memcmp(chunk, "fmt ", 4)) {
            std::vector<unsigned char> fmt(size);
            ok = fread(fmt.data(), 1, size, f) == size && size >= 16;
            if (ok) {
                wav.channels = le16(&fmt[2]);
                wav.sampleRate = le32(&fmt[4]);
                wav.bits = le16(&fmt[14]);
            }
        } else if (!memcmp(chunk, "data", 4)) {
            wav.samples.resize(size / 2);
            wav.samples.resize(fread(wav.samples.data(), 2, size / 2, f));
            break;
        } else {
            fseek(f, size + (size & 1), SEEK_CUR);
        }
    }
    fclose(f);
    return ok && wav.channels > 0 && wav.bits == 16;
}

void put32(FILE *f, unsigned int v) { unsigned char b[4] = {(unsigned char) v, (unsigned char) (v >> 8), (unsigned char) (v >> 16), (unsigned char) (v >> 24)}; fwrite(b, 1, 4, f); }
void put16(FILE *f, unsigned short v) { unsigned char b[2] = {(unsigned char) v, (unsigned char) (v >> 8)}; fwrite(b, 1, 2, f); }

bool writeWav(const char *path, const Wav &wav) {
    FILE *f = fopen(path, "wb");
    if (!f) return false;
    unsigned int bytes = wav.samples.size() * 2;
    fwrite("RIFF", 1, 4, f); put32(f, 36 + bytes); fwrite("WAVEfmt ", 1, 8, f);
    put32(f, 16); put16(f, 1); put16(f, wav.channels); put32(f, wav.sampleRate);
    put32(f, wav.sampleRate * wav.channels * 2); put16(f, wav.channels * 2); put16(f, 16);
    fwrite("data", 1, 4, f); put32(f, bytes);
    fwrite(wav.samples.data(), 2, wav.samples.size(), f);
    fclose(f);
    return true;
}

void stretch(SoundTouch *touch, const char *in, const char *out, float tempo, float pitch, float rate) {
    Wav wav;
    if (!readWav(in, wav)) {
        fprintf(stderr, "[soundstretch] can't read a 16-bit PCM WAV from %s\n", in);
        return;
    }
    touch->clear();
    touch->setSampleRate(wav.sampleRate);
    touch->setChannels(wav.channels);
    touch->setTempoChange(tempo);
    touch->setPitchSemiTones(pitch);
    touch->setRateChange(rate);
    std::vector<float> buffer(wav.samples.size());
    for (size_t i = 0; i < buffer.size(); i++) buffer[i] = wav.samples[i] / 32768.0f;
    touch->putSamples(buffer.data(), buffer.size() / wav.channels);
    touch->flush();
    Wav result = wav;
    result.samples.clear();
    std::vector<float> received(4096 * wav.channels);
    unsigned int frames;
    while ((frames = touch->receiveSamples(received.data(), 4096)) > 0) {
        for (unsigned int i = 0; i < frames * wav.channels; i++) {
            float v = received[i] * 32768.0f;
            result.samples.push_back((short) (v > 32767 ? 32767 : v < -32768 ? -32768 : v));
        }
    }
    if (!writeWav(out, result)) fprintf(stderr, "[soundstretch] can't write %s\n", out);
}

}

extern "C" {

JNIEXPORT jlong JNICALL Java_com_jalnoren_bbmodule_plugin_record_third_wrapperJNI_new_1SoundStretch(JNIEnv *, jclass) {
    return (jlong) new SoundTouch();
}

JNIEXPORT void JNICALL Java_com_jalnoren_bbmodule_plugin_record_third_wrapperJNI_delete_1SoundStretch(JNIEnv *, jclass, jlong ptr) {
    delete (SoundTouch *) ptr;
}

JNIEXPORT void JNICALL Java_com_jalnoren_bbmodule_plugin_record_third_wrapperJNI_SoundStretch_1process(
        JNIEnv *env, jclass, jlong ptr, jobject, jstring in, jstring out, jfloat tempo, jfloat pitch, jfloat rate) {
    const char *inPath = env->GetStringUTFChars(in, nullptr);
    const char *outPath = env->GetStringUTFChars(out, nullptr);
    stretch((SoundTouch *) ptr, inPath, outPath, tempo, pitch, rate);
    env->ReleaseStringUTFChars(in, inPath);
    env->ReleaseStringUTFChars(out, outPath);
}

}
