// Stand-in for DataFixerUpper's DataResult: a value, or an error message.
package com.mojang.serialization;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    record Success<R>(R value) implements DataResult<R> {
    }

    record Error<R>(String message) implements DataResult<R> {
    }
}
