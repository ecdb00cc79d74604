/*
 * Writes values of T to an encoder; the descriptor describes their structure.
 */
package serialization

import descriptors.SerialDescriptor
import serialization2.Encoder

interface SerializationStrategy<in T>  {
    fun serialize(encoder: Encoder, value: T)

    val descriptor: SerialDescriptor
}
