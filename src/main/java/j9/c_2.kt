@file:JvmName("c_2")

package j9

import serialization.SerializationStrategy
import serialization2.Encoder

// Looks up the serializer registered for the runtime subclass of value; fails if none is registered.
fun <T: Any> a(baseSerializer: n9.b_2<T>, encoder: Encoder, value: T): SerializationStrategy<T> {
    // simpleName is null for anonymous classes, hence the toString() fallback for the reported
    // name.
    return encoder.serializersModule.getPolymorphic(baseSerializer.a(), value)
        ?: n9.c_2.a(baseSerializer.a(), value::class.simpleName ?: value::class.toString())
}
