/*
 * Reads a value of type T from a decoder, shaped by its descriptor.
 */
package serialization

import descriptors.SerialDescriptor
import serialization2.Decoder

interface DeserializationStrategy<out T> {
    fun deserialize(decoder: Decoder): T

    val descriptor: SerialDescriptor
}
