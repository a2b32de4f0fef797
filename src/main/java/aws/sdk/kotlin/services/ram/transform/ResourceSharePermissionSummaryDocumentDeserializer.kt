/*
 * Reads one ResourceSharePermissionSummary from a JSON object. Each member name is matched to a
 * field descriptor, and the member's string is stored in a builder. A name can only be matched if
 * its descriptor is registered in OBJ_DESCRIPTOR, so a new member needs a descriptor, a field()
 * call and a when branch. Members with no descriptor are skipped whole, and the loop ends when the
 * object has no more members.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ResourceSharePermissionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceSharePermissionSummaryDocument(deserializer: Deserializer): ResourceSharePermissionSummary {
    val builder = ResourceSharePermissionSummary.Builder()
    // The descriptors are rebuilt on every call. Each one gets the index used below when field()
    // adds it to OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For a known member this gives that member's index, and at the end of the object it
            // gives null. Anything else falls to skipValue, which consumes the whole value, nested
            // objects and arrays included.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A builder property is assigned only when its member appears in the object.
    return builder.build()
}
