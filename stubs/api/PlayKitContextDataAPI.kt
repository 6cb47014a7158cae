// Stand-in for the video SDK's Retrofit service PlayKitContextDataAPI (AMG PlayKit; no registry serves it). The app only
// creates it; the stand-in player makes no calls through it.
package api

interface PlayKitContextDataAPI
