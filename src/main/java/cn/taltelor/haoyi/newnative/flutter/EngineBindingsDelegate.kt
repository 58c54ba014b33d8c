/*
 * Single-callback interface; FlutterAppFragment implements it and passes itself into
 * EngineBindings.
 */
package cn.taltelor.haoyi.newnative.flutter

interface EngineBindingsDelegate {
  fun onNext()
}
