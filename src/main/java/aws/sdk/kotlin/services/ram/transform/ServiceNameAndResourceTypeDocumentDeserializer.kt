/*
 * Reads one ServiceNameAndResourceType from a JSON object in the same way as the permission
 * summary reader. Known member names set the builder's strings, unknown members are skipped whole,
 * and the end of the object stops the loop.
 */
package aws.sdk.kotlin.services.ram.transform

import aws.sdk.kotlin.services.ram.model.ServiceNameAndResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceNameAndResourceTypeDocument(deserializer: Deserializer): ServiceNameAndResourceType {
    val builder = ServiceNameAndResourceType.Builder()
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCETYPE_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                // With this branch, {"resourceType":"glue:Catalog","serviceName":"glue"} sets both
                // properties, while an empty object ends the loop at once and sets neither.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
