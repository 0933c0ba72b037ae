package com.qihoo.cleandroid.sdk.i.cloudquery;

/** Describes a storage path. */
public interface IPathDescQuery {
}
