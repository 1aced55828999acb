// Stand-in for the U8 channel SDK's real-name answer.
package com.u8.sdk.verify;

public class URealNameInfo {
    private final int age;

    public URealNameInfo(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }
}
