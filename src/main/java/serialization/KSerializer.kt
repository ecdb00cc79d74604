/*
 * Combines serializing and deserializing of T into one serializer type.
 */
package serialization

interface KSerializer<T : Any?> : SerializationStrategy<T>, DeserializationStrategy<T>
