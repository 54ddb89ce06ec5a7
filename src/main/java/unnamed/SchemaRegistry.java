/*
 * Singleton that caches one MessageSerializer per protobuf message class. serializerFor returns
 * the cached serializer when one exists. Otherwise it rejects classes outside the
 * generated-message hierarchies and gets message info from the factory. It picks lite or full
 * schemas by whether the class extends GeneratedMessageLite and whether the info uses message-set
 * wire format, then publishes the built serializer with putIfAbsent.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.f0;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
   /**
    * The cache lives in each instance, so only callers that go through this shared instance share
    * serializers.
    */
   public static final SchemaRegistry instance = new SchemaRegistry();
   public final SerializerFactory serializerFactory;
   /**
    * Keyed by message Class with MessageSerializer values; it is concurrent, so lookups take no
    * lock.
    */
   public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

   public SchemaRegistry() {
      this.serializerFactory = new SerializerFactory();
   }

   public final <T> MessageSerializer<T> serializerFor(Class<T> messageType) {
      Internal.checkNotNull(messageType, "messageType");
      ConcurrentHashMap cache = this.cache;
      MessageSerializer serializer = (MessageSerializer)cache.get(messageType);
      // The miss path builds without locking, so two threads may each build a serializer; the
      // putIfAbsent below decides which one is kept.
      if (serializer == null) {
         SerializerFactory factory = this.serializerFactory;
         factory.getClass();
         // Lite classes pass this check. Other classes pass only when c0.a is null or is a
         // supertype of the class; anything else raises an argument error.
         if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class generatedMessageClass = androidx.datastore.preferences.protobuf.c0.a;
            if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
               ArgumentErrors.raise("Message classes must extend GeneratedMessage or GeneratedMessageLite");
               return null;
            }
         }
         ProtoMessageInfo messageInfo = factory.messageInfoFactory.messageInfoFor(messageType);
         MessageSerializer<T> serializer2;
         // Message-set wire format gets a serializer built from just the unknown-field schema, the
         // extension schema and the default instance, with no list or map schemas.
         if (messageInfo.isMessageSetWireFormat()) {
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
               androidx.datastore.preferences.protobuf.h0 unknownFieldSchema = androidx.datastore.preferences.protobuf.c0.c;
               androidx.datastore.preferences.protobuf.k extensionSchema = ExtensionSchemaProvider.lite;
               ProtoMessage defaultInstance = messageInfo.getDefaultInstance();
               serializer2 = new androidx.datastore.preferences.protobuf.z<>(unknownFieldSchema, extensionSchema, defaultInstance);
            } else {
               f0 unknownFieldSchema = androidx.datastore.preferences.protobuf.c0.b;
               androidx.datastore.preferences.protobuf.j extensionSchema = ExtensionSchemaProvider.full;
               // A null full extension schema stops the build with a state error.
               if (extensionSchema == null) {
                  StateErrors.raise("Protobuf runtime is not correctly loaded.");
                  return null;
               }
               ProtoMessage defaultInstance = messageInfo.getDefaultInstance();
               serializer2 = new androidx.datastore.preferences.protobuf.z<>(unknownFieldSchema, extensionSchema, defaultInstance);
            }
         } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            LiteNewInstanceSchema newInstanceSchema = NewInstanceSchemaProvider.lite;
            androidx.datastore.preferences.protobuf.r listFieldSchema = ListFieldSchemaProvider.lite;
            androidx.datastore.preferences.protobuf.h0 unknownFieldSchema = androidx.datastore.preferences.protobuf.c0.c;
            // Syntax ordinal 1 gets no extension schema; every other syntax gets the lite one.
            androidx.datastore.preferences.protobuf.k extensionSchema = messageInfo.getSyntax().ordinal() != 1 ? ExtensionSchemaProvider.lite : null;
            androidx.datastore.preferences.protobuf.w mapFieldSchema = MapFieldSchemaProvider.lite;
            // only raw message infos are handled here
            if (!(messageInfo instanceof RawProtoMessageInfo)) {
               int[] emptyOffsets = androidx.datastore.preferences.protobuf.y.p_2;
               StructuralProtoMessageInfo structuralInfo = (StructuralProtoMessageInfo)messageInfo;
               throw null;
            }
            // Builds the serializer from the raw message info plus the five schemas chosen above.
            serializer2 = androidx.datastore.preferences.protobuf.y.t(
               (RawProtoMessageInfo)messageInfo,
               newInstanceSchema,
               listFieldSchema,
               unknownFieldSchema,
               extensionSchema,
               mapFieldSchema
            );
         } else {
            // Classes not extending GeneratedMessageLite take the full providers, in the same
            // shape as the lite branch.
            FullNewInstanceSchema newInstanceSchema = NewInstanceSchemaProvider.full;
            FullListFieldSchema listFieldSchema = ListFieldSchemaProvider.full;
            f0 unknownFieldSchema = androidx.datastore.preferences.protobuf.c0.b;
            androidx.datastore.preferences.protobuf.j extensionSchema;
            // Ordinal 1 again means no extension schema; for other syntaxes a null full extension
            // schema is a state error.
            if (messageInfo.getSyntax().ordinal() != 1) {
               extensionSchema = ExtensionSchemaProvider.full;
               if (extensionSchema == null) {
                  StateErrors.raise("Protobuf runtime is not correctly loaded.");
                  return null;
               }
            } else {
               extensionSchema = null;
            }
            androidx.datastore.preferences.protobuf.v mapFieldSchema = MapFieldSchemaProvider.full;
            // only raw message infos are handled here
            if (!(messageInfo instanceof RawProtoMessageInfo)) {
               int[] emptyOffsets = androidx.datastore.preferences.protobuf.y.p_2;
               StructuralProtoMessageInfo structuralInfo = (StructuralProtoMessageInfo)messageInfo;
               throw null;
            }
            serializer2 = androidx.datastore.preferences.protobuf.y.t(
               (RawProtoMessageInfo)messageInfo,
               newInstanceSchema,
               listFieldSchema,
               unknownFieldSchema,
               extensionSchema,
               mapFieldSchema
            );
         }
         // If another thread stored a serializer for this class first, that one is returned and
         // this one dropped, so callers of the registry share one serializer per class.
         MessageSerializer previous = (MessageSerializer)cache.putIfAbsent(messageType, serializer2);
         if (previous != null) {
            return previous;
         }
         return serializer2;
      }
      return serializer;
   }
}
