package com.qihoo.cleandroid.sdk.i.cloudquery;

/** Asks the cloud about paths. */
public interface ICloudQuery {
}
